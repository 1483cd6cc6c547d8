package com.synefen.Infrastructures.utils;

import java.util.UUID;

public class UUIDUtil {
    /**
     * A random UUID's high 64 bits written in base 36, at most 13 characters.
     */
    public static String getShortUuid() {
        return Long.toUnsignedString(UUID.randomUUID().getMostSignificantBits(), 36);
    }
}
