package com.cynemex.ai46;

import com.cynemex.ai46.net.CacheUtils;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class MainShellTest extends AppTestBase {

    @Test
    public void registeredUserIsLoggedIn() {
        String name = registerAndLogin();
        assertTrue(CacheUtils.getUserPassword().getUserName().equals(name));
    }
}
