// Plain stand-in for a piece of ExoPlayer 2.x named in obfuscated form, no registry serves it in this form.
package f.f.a.a;

public interface n {
    interface b {
        void a(m0.c_2 listener);
    }
}
