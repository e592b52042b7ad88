package valvovia;

/**
 * Empty marker interface; implementers take on no methods. The dialog data classes implement it,
 * so it is a kind of the dialogs package's DialogData.
 */
public interface MarkerInterface3 extends com.belroro.dialogs.DialogData {
}
