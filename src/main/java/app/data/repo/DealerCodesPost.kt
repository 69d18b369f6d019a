package app.data.repo

/**
 * Hands whatever DealerCodesFetch stored in result to observers.
 */
internal class DealerCodesPost(private val parent: DealerCodesFetch) {

    suspend operator fun invoke() {
        // postValue works from any thread. Several posts before delivery keep only the last one.
        parent.liveData.postValue(parent.result.element)
    }

}
