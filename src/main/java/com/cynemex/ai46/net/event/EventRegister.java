package com.cynemex.ai46.net.event;

/**
 * Posted after a successful registration, so that the login screen signs the new user in.
 */
public class EventRegister {

    private final String name;
    private final String password;

    public EventRegister(String name, String password) {
        this.name = name;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }
}
