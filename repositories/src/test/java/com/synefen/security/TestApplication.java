package com.synefen.security;

import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The library's caller in tests: scans com.synefen.security and adds nothing of its own.
 */
@SpringBootApplication
public class TestApplication {
}
