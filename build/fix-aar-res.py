"""Rewrites the aapt2-only syntax of an unpacked AAR's resources so that Debian's aapt1 reads them."""
import re, sys, pathlib

for path in pathlib.Path(sys.argv[1]).rglob('*.xml'):
    text = path.read_text(encoding='utf-8')
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    if path.parent.name.startswith('values'):
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
    else:
        new = re.sub(r'"@id/', '"@+id/', new)
    if new != text:
        path.write_text(new, encoding='utf-8')
