/*
 * Adapts Spring Security's user lookup to the SMUserDetails gateway, so whichever bean implements
 * that gateway supplies the account data used during authentication.
 */
package br.com.galbetra.security.configuration;

import br.com.galbetra.security.gateway.SMUserDetails;

import lombok.RequiredArgsConstructor;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

@RequiredArgsConstructor
@Service
public class DefaultUserDetailsService implements UserDetailsService {

  private final SMUserDetails smUserDetails;

  @Override
  public UserDetails loadUserByUsername(final String username) throws UsernameNotFoundException {
    // Delegates directly with no null check or wrapping, so any not-found behaviour comes from the
    // gateway implementation.
    return smUserDetails.loadUserDetails(username);
  }
}
