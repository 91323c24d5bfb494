package com.melnolin.mesogjuhet

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog

/**
 * The root views of the activity's window, then of the dialogs and sheets shown over it, then of
 * the popups (menus) over those, once they are laid out.
 */
fun windows(activity: Activity): List<View> =
    ((listOf(activity.window) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!! }).map { it.decorView } +
        WindowManagerGlobal.getInstance().windowViews.filter { (it.layoutParams as? WindowManager.LayoutParams)?.type in SUB_WINDOWS })
        .filter { it.width > 0 }

private val SUB_WINDOWS = WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW

/** Draws the window's root view as the screen would; that also lays out its Compose content. */
fun draw(root: View): Bitmap =
    Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }

/** The texts that the windows show, in order: plain views and Compose semantics alike. */
fun shownTexts(activity: Activity): List<String> = windows(activity).flatMap { draw(it); texts(it) }

private fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode).flatMap(::nodeTexts)
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

private fun nodeTexts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** The Compose semantics nodes of every window, parents before their children. */
fun composeNodes(activity: Activity): List<SemanticsNode> = windows(activity).flatMap { draw(it); composeRoots(it) }
    .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

/** The nodes under [node] (itself included) that show [text] or are described by it. */
fun SemanticsNode.withText(text: String) = nodes(this).filter {
    text in nodeTexts(it) || text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
}

/** Clicks the innermost clickable Compose node that shows [text] or is described by it, else the view that shows it. */
fun clickOnText(activity: Activity, text: String) {
    val clickable = composeNodes(activity)
        .filter { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.withText(text).isNotEmpty() }
    if (clickable.isEmpty()) views(windows(activity)).last { it is TextView && it.text.toString() == text && it.isClickable }.performClick()
    else clickable.last().config[SemanticsActions.OnClick].action!!.invoke()
}

private fun views(roots: List<View>): List<View> =
    roots + roots.filterIsInstance<ViewGroup>().flatMap { group -> views((0 until group.childCount).map(group::getChildAt)) }
