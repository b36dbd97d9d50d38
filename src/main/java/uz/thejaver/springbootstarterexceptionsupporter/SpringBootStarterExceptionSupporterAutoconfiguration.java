/*
 * Auto-configuration entry that component-scans this library's whole package, so its
 * controller-advice handler classes get registered as beans.
 */
package uz.thejaver.springbootstarterexceptionsupporter;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.context.annotation.ComponentScan;

@AutoConfiguration
@ComponentScan(basePackages = "uz.thejaver.springbootstarterexceptionsupporter")
public class SpringBootStarterExceptionSupporterAutoconfiguration {
}
