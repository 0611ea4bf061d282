/*
 * Checks an email and password pair against the configured AuthenticationManager and reports
 * failure only by exception.
 */
package br.com.galbetra.security.interaction;

import lombok.RequiredArgsConstructor;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.stereotype.Component;

@Component
@RequiredArgsConstructor
public class AuthenticateUser {

  private final AuthenticationManager authenticationManager;

  public void authenticate(final String email, final String password) {
    final UsernamePasswordAuthenticationToken auth = new UsernamePasswordAuthenticationToken(
        email, password);

    // The returned Authentication is discarded and no security context is set, so a rejected login
    // reaches the caller as an AuthenticationException.
    authenticationManager.authenticate(auth);
  }
}
