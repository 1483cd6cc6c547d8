/*
 * Unchecked exception base whose subclasses pass a message to RuntimeException.
 */
package com.synefen.Infrastructures.exceptions;

/**
 * 业务异常基类
 */
public abstract class TenantExceptionAbstract extends RuntimeException {
    public TenantExceptionAbstract(String message) {
        super(message);
    }
}
