/*
 * Tenant exception whose only content is a fixed message saying the account or password is
 * incorrect, suffixed "(404)".
 */
package com.synefen.security.domains.exceptions;

import com.synefen.Infrastructures.exceptions.TenantExceptionAbstract;

public class SecurityNotFoundException extends TenantExceptionAbstract {

    public SecurityNotFoundException() {
        super("账号/密码不正确!(404)");
    }
}
