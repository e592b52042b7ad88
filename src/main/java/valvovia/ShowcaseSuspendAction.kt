/*
 * Calling it from a coroutine passes the held PlayerDataSource to the AdPlaybackController through
 * setDataSource.
 */
package valvovia

public class ShowcaseSuspendAction(
  private val repository: AdPlaybackController,
  private val lineRequest: PlayerDataSource,
) {
  public suspend operator fun invoke() {
    repository.setDataSource(lineRequest)
  }
}
