package com.synefen.Infrastructures.enums;

/**
 * 证件类型. Stored by ordinal, so new constants go at the end.
 */
public enum CredentialType {
    /**
     * 身份证
     */
    ID_CARD,
    /**
     * 护照
     */
    PASSPORT,
    /**
     * 其他
     */
    OTHER
}
