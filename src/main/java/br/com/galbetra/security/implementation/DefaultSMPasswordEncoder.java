/*
 * Default password encoder gateway backed by BCrypt.
 */
package br.com.galbetra.security.implementation;

import br.com.galbetra.security.gateway.SMPasswordEncoder;

import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Component;

@Component
public class DefaultSMPasswordEncoder implements SMPasswordEncoder {

  @Override
  public PasswordEncoder get() {
    // Builds a new BCrypt encoder with default strength on each call, and any other BCrypt
    // instance can verify its hashes.
    return new BCryptPasswordEncoder();
  }
}
