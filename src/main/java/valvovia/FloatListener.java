/*
 * Callback interface that receives one float value per call.
 */
package valvovia;

public interface FloatListener {
    void onValue(float value);
}
