/*
 * Gateway contract that lets an application add its own request authorization rules to the Spring
 * Security HTTP configuration through the matcher registry.
 */
package br.com.galbetra.security.gateway;

import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configurers.AuthorizeHttpRequestsConfigurer;

public interface SMAuthorizeRequest {

  void authorize(
      final AuthorizeHttpRequestsConfigurer<HttpSecurity>.AuthorizationManagerRequestMatcherRegistry authorizeRequestMatcherRegistry);
}
