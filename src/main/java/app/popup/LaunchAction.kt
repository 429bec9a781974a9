package app.popup

import kotlin.jvm.internal.Lambda

class LaunchAction(val owner: CustomPlaylistPop) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Removal is handed over as a block rather than called directly here.
        fe.d_2.g0(owner, oj.t0_2.c) {
            owner.removeCurrentPlaylist()
        }
    }
}
