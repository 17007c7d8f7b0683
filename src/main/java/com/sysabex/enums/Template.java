/*
 * Lists image and template formats, each paired with the generator that produces it, or null where
 * none is attached. Callers can look a format up by its declaration position and then fetch its
 * generator.
 */
package com.sysabex.enums;

import com.sysabex.generator.Ansi378Generator;
import com.sysabex.generator.Iso19794_2Generator;
import com.sysabex.generator.Iso19794_4Generator;
import com.sysabex.generator.NistRecord14Generator;
import com.sysabex.generator.NistRecord9Generator;
import com.sysabex.generator.Png8Generator;
import com.sysabex.generator.PngGenerator;
import com.sysabex.generator.RawGenerator;
import com.sysabex.generator.TemplateGenerator;
import com.sysabex.generator.WsqGenerator;

public enum Template {
    WSQ(new WsqGenerator()),
    ISO_19794_4(new Iso19794_4Generator()),
    PNG_8(new Png8Generator()),
    PNG(new PngGenerator()),
    /**
     * Constants built with null make getGenerator return null, so callers must check before use.
     */
    JPEG_2000(null),
    JPEG(null),
    RAW(new RawGenerator()),
    ISO_19794_2(new Iso19794_2Generator()),
    ANSI_378_2004(new Ansi378Generator()),
    IDENTY_1(null),
    NIST_ITL_1_2015_RECORD_9(new NistRecord9Generator()),
    NIST_ITL_1_2015_RECORD_14(new NistRecord14Generator()),
    SLAP_WSQ(null),
    SLAP_PNG(null),
    FF_ISO_19794_4(null),
    FF_WSQ(null);

    private final TemplateGenerator generator;

    Template(TemplateGenerator generator) {this.generator = generator;}

    /**
     * Maps an ordinal back to its constant, e.g. 0 gives WSQ and 15 gives FF_WSQ; out-of-range
     * values give null, and a null argument fails on unboxing. Reordering the constants changes
     * every mapping.
     */
    public static Template getFromOrdinal(Integer ordinal) {
        Template[] template = Template.values();
        if (ordinal >= template.length || ordinal < 0) return null;
        return template[ordinal];
    }

    public TemplateGenerator getGenerator() {
        return generator;
    }
}
