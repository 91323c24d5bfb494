package base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.melnolin.mesogjuhet.Util.LocaleHelper

/** The app's AppCompat screens, shown in the language saved in the settings (LocaleHelper). */
open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setAppLocale(newBase))
    }
}
