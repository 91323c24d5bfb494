/*
 * Packs several unrelated one-argument callbacks into one function object. invoke picks a branch
 * by id, then casts target and input to the types that branch expects and runs it. If an id is
 * paired with a target of the wrong type, the first cast throws a ClassCastException.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.melnolin.mesogjuhet.Model.Lesson
import com.melnolin.mesogjuhet.Model.LessonData
import com.melnolin.mesogjuhet.Model.UserLevelPath
import com.melnolin.mesogjuhet.OpenAI_Features.compose.createAdContainer
import com.melnolin.mesogjuhet.Translator.TranslatorHelper
import com.google.android.gms.ads.AdView
import app.callbacks.WordGeneratorViewModel
import kotlin.math.roundToInt
import kotlin.text.MatchGroupCollection

// One-argument function whose body is selected by id; target holds the captured value.
class DispatchLambda(
    val target: Any?,
    val id: Int
) : (Any?) -> Any? {
  override operator fun invoke(input: Any?): Any? {
    return when (id) {
      0 -> {
        input as Density
        // Rounds the state's number to the nearest pixel (12.6 becomes 13) and uses it as the x
        // offset, with y fixed at 0. The Density input is only cast.
        IntOffset(((target as MutableState<*>).value as Number).toFloat().roundToInt(), 0)
      }
      1 -> {
        val data = input as LessonData?
        val lessonsViewModel = target as WordGeneratorViewModel
        // A null payload clears the list and ends the loading too.
        if (data == null) {
          lessonsViewModel.lessons.value = emptyList<Lesson>()
          lessonsViewModel.isLoading.value = false
        } else {
          val selectedLevel = lessonsViewModel.selectedLevel
          // Chooses the lesson list whose level matches the selected raw value. An unrecognised
          // level falls back to the beginner lessons.
          val list: List<Lesson> = when (selectedLevel) {
            UserLevelPath.BEGINNER.rawValue -> data.beginner
            UserLevelPath.ELEMENTARY.rawValue -> data.elementary
            UserLevelPath.INTERMEDIATE.rawValue -> data.intermediate
            UserLevelPath.ADVANCED.rawValue -> data.advanced
            else -> data.beginner
          }
          lessonsViewModel.lessons.value = list
          lessonsViewModel.isLoading.value = false
        }
        // Returns Unit so this branch still yields a value, like the others.
        Unit
      }
      2 -> {
        createAdContainer(target as AdView, input as Context)
      }
      3 -> {
        // The identity check keeps a collection that contains itself from recursing into its own
        // toString, printing a marker instead.
        if (input === target as AbstractCollection<*>) "(this Collection)" else input.toString()
      }
      4 -> {
        val entry = input as Map.Entry<*, *>
        val map = target as AbstractMap<*, *>
        val sb = StringBuilder()
        val key = entry.key
        // Builds "key=value" and substitutes a marker wherever the key or the value is the map
        // itself.
        sb.append(if (key === map) "(this Map)" else key.toString()).append('=')
        val value = entry.value
        sb.append(if (value !== map) value.toString() else "(this Map)").toString()
      }
      5 -> {
        TranslatorHelper.postTextPopup(target as TranslatorHelper, input as String?)
      }
      // Ignores input and returns whatever the captured no-argument function returns.
      6 -> {
        (target as Function0<*>).invoke()
      }
      else -> {
        (target as MatchGroupCollection).get(input as Int)
      }
    }
  }
}
