package app.util

import app.session.ToastUtils

/** Shows this text as a toast: duration 0 is short, 1 long. */
fun CharSequence.toast(duration: Int) = ToastUtils.show(this, duration)
