"""Pins every resource type to a fixed type id for Debian's aapt1.

aapt1 insists that attr is type 1 unless every type has a public id; the code holds ids of attr
(0x7f04), color (0x7f06), dimen (0x7f07) and style (0x7f14), so each type present is given one
public entry here and type 1 stays empty. Types already pinned in the app's public.xml are skipped.
Usage: public-types.py OUT_DIR APP_PUBLIC_XML RES_DIR...
"""
import re, sys, pathlib

TYPE_IDS = ['', 'reserved', 'animator', 'array', 'attr', 'bool', 'color', 'dimen', 'drawable', 'font', 'id',
            'integer', 'interpolator', 'layout', 'menu', 'mipmap', 'navigation', 'plurals', 'raw', 'string',
            'style', 'xml', 'anim', 'transition', 'fraction']
VALUE_TAGS = {'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'declare-styleable': None,
              'eat-comment': None, 'public': None, 'skip': None}

out, app_public, *res_dirs = sys.argv[1:]
pinned = set(re.findall(r'type="([a-z]+)"', pathlib.Path(app_public).read_text()))
first = {}
for res in res_dirs:
    for folder in sorted(pathlib.Path(res).iterdir()):
        kind = folder.name.split('-')[0]
        if kind == 'values':
            for xml in sorted(folder.glob('*.xml')):
                for tag, attrs in re.findall(r'<([a-z-]+)\s([^>]*?)/?>', xml.read_text(encoding='utf-8')):
                    name = re.search(r'\bname="([^"]+)"', attrs)
                    typed = re.search(r'\btype="([^"]+)"', attrs)
                    kind2 = typed.group(1) if tag == 'item' and typed else VALUE_TAGS.get(tag, tag)
                    if name and kind2 in TYPE_IDS and ':' not in name.group(1):
                        first.setdefault(kind2, name.group(1))
        elif kind in TYPE_IDS:
            for f in sorted(folder.iterdir()):
                first.setdefault(kind, f.name.split('.')[0])
lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for kind, name in sorted(first.items()):
    if kind not in pinned:
        lines.append('    <public type="%s" name="%s" id="0x7f%02x0000" />' % (kind, name, TYPE_IDS.index(kind)))
lines.append('</resources>')
path = pathlib.Path(out) / 'values'
path.mkdir(parents=True, exist_ok=True)
(path / 'public_types.xml').write_text('\n'.join(lines) + '\n', encoding='utf-8')
