package valvovia;

public abstract class BaseAction extends ActionTarget2 {
}
