/*
 * Gateway contract exposing a PasswordEncoder through a single accessor method.
 */
package br.com.galbetra.security.gateway;

import org.springframework.security.crypto.password.PasswordEncoder;

public interface SMPasswordEncoder {

  PasswordEncoder get();
}
