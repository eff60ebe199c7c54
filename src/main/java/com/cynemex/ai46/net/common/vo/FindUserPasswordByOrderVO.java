package com.cynemex.ai46.net.common.vo;

/**
 * Answer of a successful password reset by pay order number.
 */
public class FindUserPasswordByOrderVO {
}
