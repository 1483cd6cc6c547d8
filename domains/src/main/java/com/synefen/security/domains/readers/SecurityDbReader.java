package com.synefen.security.domains.readers;

/**
 * 安保表读取者
 */
public interface SecurityDbReader {
}
