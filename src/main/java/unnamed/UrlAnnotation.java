/*
 * A Compose text annotation carrying a URL string. Equality, hashCode and the
 * "UrlAnnotation(url=...)" string form all come from that URL alone.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public final class UrlAnnotation implements AnnotatedString.Annotation {
    public final String url;

    public UrlAnnotation(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Objects of another type never compare equal, even when they hold the same URL text.
            return (obj instanceof UrlAnnotation) && this.url.equals(((UrlAnnotation) obj).url);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("UrlAnnotation(url=").append(this.url).append(')').toString();
    }
}
