/*
 * Starts the full ExampleApplication context with MockMvc and checks three rules end to end. Login
 * accepts only a known email with its matching password. /hello requires HTTP Basic credentials
 * and returns the user's email. A CORS preflight succeeds only from the configured origin.
 */
package br.com.galbetra.security;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.options;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpHeaders;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class SecurityTest {

  @Autowired
  private MockMvc mockMvc;

  @Test
  void signsInOnlyWithTheRightPassword() throws Exception {
    mockMvc.perform(post("/login").param("email", "ana@example.com").param("password", "ana-secret")).andExpect(status().isOk());
    mockMvc.perform(post("/login").param("email", "ana@example.com").param("password", "wrong")).andExpect(status().isUnauthorized());
    // Pairing an unknown email with another user's valid password must also fail, so the check
    // depends on the email as well as the password.
    mockMvc.perform(post("/login").param("email", "carla@example.com").param("password", "ana-secret")).andExpect(status().isUnauthorized());
  }

  @Test
  void requestsNeedHttpBasicOfAKnownUser() throws Exception {
    mockMvc.perform(get("/hello")).andExpect(status().isUnauthorized());
    // With a null charset, encodeBasicAuth falls back to its default encoding to build the Base64
    // user:password token. The expected body is the principal name, which is the email.
    mockMvc.perform(get("/hello").header("Authorization", "Basic " + HttpHeaders.encodeBasicAuth("ana@example.com", "ana-secret", null)))
        .andExpect(status().isOk()).andExpect(content().string("ana@example.com"));
  }

  @Test
  void answersPreflightOnlyFromAllowedOrigin() throws Exception {
    // A preflight is an OPTIONS request carrying Origin and Access-Control-Request-Method. The
    // allowed origin must be echoed back in Access-Control-Allow-Origin.
    mockMvc.perform(options("/hello").header("Origin", "http://localhost:3000").header("Access-Control-Request-Method", "GET"))
        .andExpect(header().string("Access-Control-Allow-Origin", "http://localhost:3000"));
    // Port 4000 is not in allowOrigins, so CORS processing rejects this preflight with 403.
    mockMvc.perform(options("/hello").header("Origin", "http://localhost:4000").header("Access-Control-Request-Method", "GET"))
        .andExpect(status().isForbidden());
  }
}
