/*
 * Each test calls the example app over real HTTP and reads the answer as a raw Map, so the JSON
 * fields are checked as a client sees them.
 */
package example;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;

import uz.thejaver.springbootstarterexceptionsupporter.exception.exceptipTypes.DefaultType;

/**
 * Runs the example app as it starts, so each job also checks that the auto-configuration registers
 * its handler.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ExampleApplicationTests {

    @Autowired
    TestRestTemplate rest;

    @Test
    void commonExceptionAnswersWithItsType() {
        ResponseEntity<Map> answer = rest.getForEntity("/orders", Map.class);

        assertThat(answer.getStatusCode().value()).isEqualTo(409);
        assertThat(answer.getBody())
                .containsEntry("title", "Out of Stock")
                .containsEntry("message", "The item is out of stock.")
                .containsEntry("attributes", Map.of("sku", "A-1"));
        // Time is set when the exception is created, so only its presence is checked.
        assertThat(answer.getBody().get("time")).isNotNull();
    }

    @Test
    void invalidBodyAnswersWithEachFieldAndItsMessages() {
        ResponseEntity<Map> answer = rest.postForEntity("/users", Map.of("name", "", "email", ""), Map.class);

        assertThat(answer.getStatusCode().value()).isEqualTo(400);
        assertThat(answer.getBody())
                .containsEntry("title", "Bad Request")
                .containsEntry("message", DefaultType.BAD_REQUEST.getMessage());
        Map<String, Object> attributes = (Map<String, Object>) answer.getBody().get("attributes");
        // Two entries mean one per field, not one per message.
        assertThat(attributes).containsEntry("email", "must not be blank").hasSize(2);
        // The two name messages share one string joined by ", " in no fixed order, so they are
        // split and compared in any order.
        assertThat(((String) attributes.get("name")).split(", "))
                .containsExactlyInAnyOrder("must not be blank", "size must be between 3 and 50");

        // "admin" passes every annotation constraint, so only the binder validator's error is
        // left.
        ResponseEntity<Map> reserved = rest.postForEntity("/users", Map.of("name", "admin", "email", "a@b.c"), Map.class);

        assertThat(reserved.getStatusCode().value()).isEqualTo(400);
        // Map.of equality means name is the only attribute.
        assertThat(reserved.getBody()).containsEntry("attributes", Map.of("name", "reserved"));
    }

    @Test
    void upstreamInternalServerErrorAnswersWithClientMessage() {
        // The app calls itself, so its outbound request gets the 500 that /types answers for this
        // type.
        String upstream = rest.getRootUri() + "/types/INTERNAL_SERVER_ERROR";
        // The full URL goes in as a template variable so it is encoded into one query parameter.
        ResponseEntity<Map> answer = rest.getForEntity("/upstream?url={url}", Map.class, upstream);

        assertThat(answer.getStatusCode().value()).isEqualTo(500);
        assertThat(answer.getBody()).containsEntry("title", "Internal Server Error");
        // The expected message is the client exception's text, which starts with the upstream
        // status code.
        assertThat((String) answer.getBody().get("message")).startsWith("500");
    }
}
