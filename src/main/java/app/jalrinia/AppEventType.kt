/*
 * Names three event kinds; the companion object is empty.
 */
package app.jalrinia

enum class AppEventType {
    MOBILE_APP_INSTALL, CUSTOM, OTHER;

    companion object {
    }
}
