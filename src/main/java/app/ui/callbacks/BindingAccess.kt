package app.ui.callbacks

import androidx.viewbinding.ViewBinding

/** The screen's binding, in the getter form the listeners call. */
fun <VB : ViewBinding> BaseBindingActivity<VB>.getBinding(): VB = binding
