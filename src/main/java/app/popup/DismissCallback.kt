/*
 * Wraps the host menu's dismiss in a no-argument function so it can be handed to
 * SavePlaylistPopup.
 */
package app.popup

class DismissCallback(private val host: SongMenuHost) : Function0<Unit> {
    override fun invoke() {
        host.dismiss()
    }
}
