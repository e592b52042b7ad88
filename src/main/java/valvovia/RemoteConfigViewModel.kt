package valvovia
import com.belroro.base.BaseViewModel

/**
 * ViewModel экрана удалённого конфига.
 *
 * Все входные данные берутся из аргументов навигации.
 */
class RemoteConfigViewModel(
	savedStateHandle: SavedStateStore,
	@JvmField val owner: ScreenOwner,
) : BaseViewModel() {

	/** Исходное состояние экрана: ключ конфига и токен; отсутствующие значения заменяются пустой строкой. */
	@JvmField
	val configFlow = StateFlows.create(
		ResultStates.of(
			RemoteConfigArgs(
				savedStateHandle.get<String>("BUNDLE_REMOTE_CONFIG_KEY") ?: "",
				savedStateHandle.get<String>("BUNDLE_VLIGHT_TOKEN_KEY") ?: "",
			)
		)
	)

	/**
	 * DROP_OLDEST makes an emit into a full buffer discard the oldest item instead of suspending
	 * the sender, so emit never waits here.
	 */
	@JvmField
	val channel = PaddingModifiers.sharedFlowDefault(0, 1, BufferOverflowMode.DROP_OLDEST, 1)

	/** Представление [channel] только для чтения. */
	@JvmField
	val channelFlow = ReadOnlyFlow(channel)

	/** Идентификатор канала из аргументов; -1, если он не передан. */
	@JvmField
	val channelId = savedStateHandle.get<Long>("BUNDLE_CHANNEL_ID_KEY") ?: -1L
}
