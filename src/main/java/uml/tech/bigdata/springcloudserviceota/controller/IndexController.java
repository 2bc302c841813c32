/*
 * Redirects requests for the application root to the doc/debug-all.html page.
 */
package uml.tech.bigdata.springcloudserviceota.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class IndexController {
    @GetMapping("")
    public ModelAndView index() {
        return new ModelAndView("redirect:doc/debug-all.html");
    }
}
