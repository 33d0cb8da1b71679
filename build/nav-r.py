#!/usr/bin/env python3
"""Debian's aapt 1 knows no res/navigation type: navigation graphs live in res/xml, and this adds an
R.navigation class to each generated R.java naming the same ids, so R.navigation.<graph> resolves.
usage: nav-r.py RES_DIR R_OUT"""
import os, re, sys
res, out = sys.argv[1], sys.argv[2]
xml = os.path.join(res, 'xml')
graphs = sorted(f[:-4] for f in os.listdir(xml) if f.endswith('.xml')
                and re.search(r'<navigation\b', open(os.path.join(xml, f)).read())) if os.path.isdir(xml) else []
for d, _, fs in os.walk(out):
    for f in fs:
        if f != 'R.java' or not graphs:
            continue
        p = os.path.join(d, f)
        s = open(p).read()
        m = re.search(r'public static final class xml \{(.*?)\n    \}', s, re.S)
        ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', m.group(1))) if m else {}
        body = ''.join('        public static final int %s=%s;\n' % (g, ids[g]) for g in graphs if g in ids)
        i = s.rstrip().rfind('}')
        open(p, 'w').write(s[:i] + '    public static final class navigation {\n' + body + '    }\n}\n')
