// Stand-in for the converter's runtime: System.Text.UTF8Encoding, without a byte order mark.
package system.Text;

import java.nio.charset.StandardCharsets;

public class UTF8Encoding extends Encoding
{
    public UTF8Encoding()
    {
        super(StandardCharsets.UTF_8);
    }
}
