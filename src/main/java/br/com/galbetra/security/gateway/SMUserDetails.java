/*
 * Gateway contract that resolves a username into Spring Security UserDetails.
 */
package br.com.galbetra.security.gateway;

import org.springframework.security.core.userdetails.UserDetails;

public interface SMUserDetails {

  UserDetails loadUserDetails(final String username);
}
