package valvovia;

public interface MarkerInterface {
}
