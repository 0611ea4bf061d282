/*
 * Builds the application's security beans from three injected adapters. SMPasswordEncoder supplies
 * the password encoder, SMAuthorizeRequest decides which paths are open or protected, and
 * SMCorsConfiguration supplies the CORS lists. The filter chain applies those rules, accepts HTTP
 * Basic credentials, turns on CORS through the corsConfigurationSource bean defined below, and
 * disables CSRF. The AuthenticationManager is exposed as a bean so other components can
 * authenticate credentials directly.
 */
package br.com.galbetra.security.configuration;

import br.com.galbetra.security.gateway.SMAuthorizeRequest;
import br.com.galbetra.security.gateway.SMCorsConfiguration;
import br.com.galbetra.security.gateway.SMPasswordEncoder;

import lombok.RequiredArgsConstructor;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.config.Customizer;
import org.springframework.security.config.annotation.authentication.configuration.AuthenticationConfiguration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.web.cors.CorsConfiguration;
import org.springframework.web.cors.CorsConfigurationSource;

@Configuration
@RequiredArgsConstructor
public class SecurityConfiguration {

  /**
   * Lombok's generated constructor fills these final fields, so each adapter must be available as
   * a bean or the context fails to start.
   */
  private final SMPasswordEncoder smPasswordEncoder;
  private final SMAuthorizeRequest smAuthorizeRequest;
  private final SMCorsConfiguration smCorsConfiguration;

  @Bean
  public PasswordEncoder passwordEncoder() {
    return smPasswordEncoder.get();
  }

  @Bean
  public AuthenticationManager authenticationManager(final AuthenticationConfiguration authenticationConfiguration) throws Exception {
    return authenticationConfiguration.getAuthenticationManager();
  }

  @Bean
  public SecurityFilterChain securityFilterChain(final HttpSecurity http) throws Exception {
    // The method reference hands the request registry to the adapter, so the access rules for
    // every path live outside this class.
    return http.authorizeHttpRequests(smAuthorizeRequest::authorize)
        .httpBasic(Customizer.withDefaults())
        .cors(Customizer.withDefaults())
        .csrf(csrf -> csrf.disable())
        .build();
  }

  @Bean
  public CorsConfigurationSource corsConfigurationSource() {
    // A single CorsConfiguration is built once at startup. The lambda returns this same instance
    // for every request, so the adapter's lists are read only once.
    final CorsConfiguration corsConfiguration = new CorsConfiguration();
    corsConfiguration.setAllowedOrigins(smCorsConfiguration.allowOrigins());
    corsConfiguration.setAllowedMethods(smCorsConfiguration.allowMethods());
    corsConfiguration.setAllowedHeaders(smCorsConfiguration.allowHeaders());
    return request -> corsConfiguration;
  }
}
