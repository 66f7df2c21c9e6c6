package app.video.core.json;

import f.f.b.j_2;

public class JsonBean {
    public String toJson() {
        return new j_2().a(this);
    }
}
