/*
 * Test application that plugs concrete adapters into the security library. It provides two
 * in-memory users and implements the CORS lists itself. It also wraps the default authorization
 * rules so /login can be reached without credentials. The nested controller offers a login
 * endpoint backed by AuthenticateUser and a /hello endpoint that echoes the authenticated
 * principal's name. SecurityTest exercises both endpoints.
 */
package br.com.galbetra;

import br.com.galbetra.security.gateway.SMAuthorizeRequest;
import br.com.galbetra.security.gateway.SMCorsConfiguration;
import br.com.galbetra.security.gateway.SMUserDetails;
import br.com.galbetra.security.implementation.DefaultSMAuthorizeRequest;
import br.com.galbetra.security.interaction.AuthenticateUser;

import java.security.Principal;
import java.util.List;
import lombok.RequiredArgsConstructor;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.provisioning.InMemoryUserDetailsManager;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication
public class ExampleApplication implements SMCorsConfiguration {

  public static void main(final String[] args) {
    SpringApplication.run(ExampleApplication.class, args);
  }

  @Bean
  public SMUserDetails smUserDetails(final PasswordEncoder passwordEncoder) {
    // Passwords are encoded with the configured encoder at startup so the stored values match what
    // the password check expects. The method reference adapts the manager's username lookup to
    // SMUserDetails.
    return new InMemoryUserDetailsManager(
        User.withUsername("ana@example.com").password(passwordEncoder.encode("ana-secret")).build(),
        User.withUsername("bruno@example.com").password(passwordEncoder.encode("bruno-secret")).build())
        ::loadUserByUsername;
  }

  @Override
  public List<String> allowOrigins() {
    return List.of("http://localhost:3000");
  }

  @Override
  public List<String> allowMethods() {
    return List.of("GET", "POST");
  }

  @Override
  public List<String> allowHeaders() {
    return List.of("Authorization");
  }

  @Bean
  @Primary
  public SMAuthorizeRequest smAuthorizeRequest(final DefaultSMAuthorizeRequest defaultSMAuthorizeRequest) {
    // @Primary selects this bean when more than one SMAuthorizeRequest exists. It permits /login
    // first and then lets the default rules add theirs to the same registry, so the /login rule is
    // registered ahead of them.
    return registry -> defaultSMAuthorizeRequest.authorize(registry.requestMatchers("/login").permitAll());
  }

  @RestController
  @RequiredArgsConstructor
  public static class Endpoints {

    private final AuthenticateUser authenticateUser;

    @PostMapping("/login")
    public String login(final String email, final String password) {
      // The return value is ignored and the email is always echoed. A wrong password or unknown
      // email therefore has to surface as an exception, which SecurityTest expects to become 401.
      authenticateUser.authenticate(email, password);
      return email;
    }

    @GetMapping("/hello")
    public String hello(final Principal principal) {
      // In SecurityTest a call without credentials already gets 401, so the principal here belongs
      // to a user who passed HTTP Basic.
      return principal.getName();
    }
  }
}
