#!/usr/bin/env bash
# Writes the view bindings that the first commit lacks: butterknife-compiler runs (-proc:only) over
# the built classes that carry butterknife annotations; the bindings whose source the first commit
# already holds are dropped, the rest are compiled into target/classes (with the first-commit
# bindings that extend them, which pom.xml keeps out of the main compile for that reason).
set -euo pipefail
cd "$(dirname "$0")/.."
CP="target/classes:$(tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | paste -sd:)"
raw=target/generated-sources/bk-raw; out=target/generated-sources/bk
rm -rf "$raw" "$out" && mkdir -p "$raw" "$out"
grep -rlE '@(BindView|BindViews|OnClick|OnLongClick|OnTextChanged|OnTouch|BindColor|BindString)\b' src/main/java --include='*.java' |
  while read -r f; do rel=${f#src/main/java/}; if [ -f "target/classes/${rel%.java}.class" ] && [ ! -f "${f%.java}_ViewBinding.java" ]; then echo "$f"; fi; done > target/bk-files.txt
[ -s target/bk-files.txt ] || exit 0
# The processor reads javac's trees, which Java 17 keeps closed unless opened for it.
opens=$(for p in tree code util processing api comp main model; do echo "-J--add-opens=jdk.compiler/com.sun.tools.javac.$p=ALL-UNNAMED"; done)
javac $opens -nowarn -encoding UTF-8 -source 1.8 -target 1.8 -proc:only -processor butterknife.compiler.ButterKnifeProcessor \
  -cp "$CP" -s "$raw" -d target/bk-classes @target/bk-files.txt 2>&1 | grep -v '^warning: \[options\]\|^Note:\|warning$' || true
(cd "$raw" && find . -name '*.java') | while read -r g; do
  [ -f "src/main/java/$g" ] || { mkdir -p "$out/$(dirname "$g")"; cp "$raw/$g" "$out/$g"; }
done
# First-commit bindings that extend a generated one are built here, after it.
made=$(cd "$out" && find . -name '*.java' -exec basename {} .java \; | paste -sd'|')
files="$(find "$out" -name '*.java') $([ -z "$made" ] || grep -rlE "extends ($made)\b" src/main/java --include='*_ViewBinding.java' |
  while read -r f; do b=${f#src/main/java/}; if [ -f "target/classes/${b%_ViewBinding.java}.class" ]; then echo "$f"; fi; done || true)"
[ -z "${files// }" ] || javac -nowarn -encoding UTF-8 -source 1.8 -target 1.8 -proc:none -cp "$CP" -d target/classes $files
