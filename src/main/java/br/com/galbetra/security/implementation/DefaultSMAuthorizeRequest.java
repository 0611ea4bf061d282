/*
 * Default authorization rule set that requires authentication for every request and leaves no
 * endpoint public.
 */
package br.com.galbetra.security.implementation;

import br.com.galbetra.security.gateway.SMAuthorizeRequest;

import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configurers.AuthorizeHttpRequestsConfigurer;
import org.springframework.stereotype.Component;

@Component
public class DefaultSMAuthorizeRequest implements SMAuthorizeRequest {

  @Override
  public void authorize(final AuthorizeHttpRequestsConfigurer<HttpSecurity>.AuthorizationManagerRequestMatcherRegistry authorizeRequestMatcherRegistry) {
    // Spring Security rejects matchers registered after anyRequest(), so this rule has to be the
    // last one in the registry.
    authorizeRequestMatcherRegistry.anyRequest().authenticated();
  }
}
