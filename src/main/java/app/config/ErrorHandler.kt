package app.config

class ErrorHandler : g8.a_2 {
    override fun onError(e: Throwable) {
        a8.a_2.l(e)
    }
}
