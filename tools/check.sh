#!/usr/bin/env bash
# Developer check while the tree does not compile whole: compiles every source (src/main/java, stubs, the
# generated R classes) with javac, ignoring pom excludes, and prints the errors of the files whose path
# contains one of the given words (all errors without words). Needs one `mvn -q generate-sources` first.
cd "$(dirname "$0")/.."
[ -f target/cp.txt ] || mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
out=$(mktemp -d); list=$out/sources.txt
find src/main/java stubs target/generated-sources/r -name '*.java' > "$list" 2>/dev/null
javac -nowarn -encoding UTF-8 -proc:none --release 17 -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW -J-Xmx3g \
  -cp "$(cat target/cp.txt):target/aar-x/classes" -d "$out/classes" @"$list" > "$out/log" 2>&1
if [ $# -eq 0 ]; then cat "$out/log"; else
  pat=$(printf '%s\n' "$@" | paste -sd'|')
  awk -v pat="$pat" '/^[^ ].*\.java:[0-9]+: error:/ { keep = ($0 ~ pat) } keep' "$out/log"
fi
echo "--- errors by file (all files):" >&2
grep -oE '^[^ ]+\.java:[0-9]+: error' "$out/log" | sed 's/:[0-9]*: error//' | sort | uniq -c | sort -rn | awk '{n+=$1} END {print n" errors in "NR" files"}' >&2
rm -rf "$out"
