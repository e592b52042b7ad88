package valvovia;

public abstract class BaseHolder extends AbstractHolder {
}
