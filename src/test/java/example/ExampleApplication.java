/*
 * Gives one endpoint per failure path: a CommonException from a built-in or app-defined type, a
 * request body that fails bean validation or a binder check, and an error status from an outbound
 * HTTP call. ExampleApplicationTests drives each endpoint and checks the JSON body.
 */
package example;

import java.util.Map;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.validation.Validator;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestClient;

import uz.thejaver.springbootstarterexceptionsupporter.exception.CommonException;
import uz.thejaver.springbootstarterexceptionsupporter.exception.exceptipTypes.DefaultType;
import uz.thejaver.springbootstarterexceptionsupporter.exception.exceptipTypes.Type;

/**
 * Plays a user's app: it does not scan the starter's package, so the handlers reach it through the
 * auto-configuration alone. Start it with `mvn spring-boot:test-run`.
 */
@SpringBootApplication
@RestController
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /**
     * The app's own type, the only kind that carries attributes.
     */
    @AllArgsConstructor
    @Getter
    enum ExampleType implements Type {
        /**
         * Thrown by /orders; the tests expect status 409 and these title, message and attribute
         * values back unchanged.
         */
        OUT_OF_STOCK(409, "Out of Stock", "The item is out of stock.", Map.of("sku", "A-1"));

        private final Integer code;

        private final String title;

        private final String message;

        private final Map<String, Object> attributes;
    }

    /**
     * An empty name breaks both of its constraints, so one field can carry two messages.
     */
    record User(@NotBlank @Size(min = 3, max = 50) String name, @NotBlank String email) {
    }

    /**
     * The app's own validator: its error has no arguments and no default message.
     */
    @InitBinder("user")
    public void userValidator(WebDataBinder binder) {
        // The binder named "user" serves the body parameter of that name; forInstanceOf runs this
        // check only for User targets, next to the annotation constraints.
        binder.addValidators(Validator.forInstanceOf(User.class, (user, errors) -> {
            if ("admin".equals(user.name())) {
                // Only an error code is given; the tests expect the name attribute to read just
                // "reserved".
                errors.rejectValue("name", "reserved");
            }
        }));
    }

    @GetMapping("/types/{type}")
    public void type(@PathVariable String type) {
        // valueOf needs the exact constant name, so an unknown name throws
        // IllegalArgumentException.
        throw new CommonException(DefaultType.valueOf(type));
    }

    @GetMapping("/orders")
    public void order() {
        throw new CommonException(ExampleType.OUT_OF_STOCK);
    }

    @PostMapping("/users")
    public User user(@Valid @RequestBody User user) {
        return user;
    }

    @GetMapping("/upstream")
    public String upstream(@RequestParam String url) {
        // A 4xx or 5xx reply from url makes retrieve throw a client exception instead of returning
        // the body, and that exception is what this request fails with.
        return RestClient.create().get().uri(url).retrieve().body(String.class);
    }
}
