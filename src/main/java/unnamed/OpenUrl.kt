package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens this address in the browser. */
fun String.openUrl(context: Context) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)))
}
