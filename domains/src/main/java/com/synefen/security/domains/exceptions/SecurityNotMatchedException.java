/*
 * Tenant exception with a fixed account-or-password-incorrect message, the same text as
 * SecurityNotFoundException except for the "(404)" suffix.
 */
package com.synefen.security.domains.exceptions;

import com.synefen.Infrastructures.exceptions.TenantExceptionAbstract;

/**
 * 帐号/密码不匹配异常
 */
public class SecurityNotMatchedException extends TenantExceptionAbstract {

    public SecurityNotMatchedException() {
        super("账号/密码不正确!");
    }
}
