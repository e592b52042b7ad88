package valvovia;

public final class ConfigHolder {

    public String name;

    public VastEventType config;
}
