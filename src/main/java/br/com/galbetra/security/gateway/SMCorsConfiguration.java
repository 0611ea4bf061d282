/*
 * Gateway contract supplying allowed CORS origins, methods and headers as string lists.
 */
package br.com.galbetra.security.gateway;

import java.util.List;

public interface SMCorsConfiguration {

  List<String> allowOrigins();

  List<String> allowMethods();

  List<String> allowHeaders();
}
