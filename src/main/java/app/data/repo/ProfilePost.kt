package app.data.repo

/**
 * Publishes ProfileFetch's stored result. postValue delivers on the main thread, and only the
 * latest pending value is kept.
 */
internal class ProfilePost(private val parent: ProfileFetch) {

    suspend operator fun invoke() {
        parent.liveData.postValue(parent.result.element)
    }
}
